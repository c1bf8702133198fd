<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>用户权限</title></head>
<body><h1>用户权限</h1></body>
</html>
