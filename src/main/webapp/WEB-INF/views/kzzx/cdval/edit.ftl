<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>代码值编辑</title></head>
<body><h1>代码值编辑</h1></body>
</html>
