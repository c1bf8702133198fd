<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>注册信息</title></head>
<body><h1>注册信息</h1></body>
</html>
